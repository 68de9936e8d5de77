/*
 * Implements PluginService.Factory by passing every create request unchanged to
 * PluginServices.create.
 */
package plugin;

import api.PluginRequest;
import api.PluginService;

public class ServiceFactory implements PluginService.Factory {

  @Override
  public PluginService create(PluginRequest request) {
    return PluginServices.create(request);
  }
}
