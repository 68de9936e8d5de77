/*
 * Carries one information page between screens as a Parcelable. writeToParcel writes the image
 * resource id, the title and the content, and CREATOR rebuilds a page by reading them back in that
 * same order.
 */
package com.rallazo.app.ui.general_info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of general information: an image, a title and its text, handed to
 * GeneralInformationActivity as a parcelable extra.
 */
public class GeneralInformationPage implements Parcelable {

  public static final Creator<GeneralInformationPage> CREATOR = new Creator<GeneralInformationPage>() {
    @Override
    public GeneralInformationPage createFromParcel(Parcel in) {
      // The argument order must match the write order: the int, then the title, then the content.
      // Swapping the two reads would swap the title and the text.
      return new GeneralInformationPage(in.readInt(), in.readString(), in.readString());
    }

    @Override
    public GeneralInformationPage[] newArray(int size) {
      return new GeneralInformationPage[size];
    }
  };

  private final int imageResId;
  private final String title;
  private final String content;

  public GeneralInformationPage(int imageResId, String title, String content) {
    this.imageResId = imageResId;
    this.title = title;
    this.content = content;
  }

  public int getImageResId() {
    return imageResId;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  @Override
  public int describeContents() {
    // Zero, because the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(imageResId);
    dest.writeString(title);
    dest.writeString(content);
  }
}
