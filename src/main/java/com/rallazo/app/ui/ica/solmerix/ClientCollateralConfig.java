/*
 * Analytics event in the fixed category "client_collateral" whose action and label are the two
 * constructor strings, returned unchanged.
 */
package com.rallazo.app.ui.ica.solmerix;

import app.prompt.AnalyticsEvent;

public final class ClientCollateralConfig extends AnalyticsEvent {

  private final String firstValue;

  private final String secondValue;

  /**
   * Example: ("open", "home") gives action "open" and label "home".
   */
  public ClientCollateralConfig(String firstValue, String secondValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public String getAction() {
    return firstValue;
  }

  @Override
  public String getLabel() {
    return secondValue;
  }

  @Override
  public String getCategory() {
    return "client_collateral";
  }

}
