/*
 * Holds one tracking record for a user-generated image. It stores the image's stream id as target,
 * its media id as label, an action, and a position kept as text. The static factories fill these
 * from the image for the close, move and view actions.
 */
package app.version;

import app.inventory.UserGeneratedImage;

public class TrackingEvent {
  private String target;
  private String label;
  private Action action;
  private String index;

  public TrackingEvent(String streamId, String mediaId, Action action, int pos) {
    this.target = streamId;
    this.label = mediaId;
    this.action = action;
    // The position is stored as text, so 3 becomes "3" when read back through getIndex.
    this.index = String.valueOf(pos);
  }

  public static TrackingEvent forClose(UserGeneratedImage mediaItem, int leastVisible) {
    return new TrackingEvent(mediaItem.getStreamId(), mediaItem.getMediaId(), Action.close,
        leastVisible);
  }

  public static TrackingEvent forMove(UserGeneratedImage mediaItem, int leastVisible) {
    return new TrackingEvent(mediaItem.getStreamId(), mediaItem.getMediaId(), Action.move,
        leastVisible);
  }

  public static TrackingEvent forView(UserGeneratedImage mediaItem, int leastVisible) {
    return new TrackingEvent(mediaItem.getStreamId(), mediaItem.getMediaId(), Action.view,
        leastVisible);
  }

  public String actionName() {
    // Returns the constant's declared name, such as "view".
    return action.name();
  }

  public String getLabel() {
    return label;
  }

  public String getIndex() {
    return index;
  }

  public String getTarget() {
    return target;
  }

  public enum Action {
    click("click"), render("render"), view("view"), move("move"), close("close");

    Action(String name) {
    }
  }
}
