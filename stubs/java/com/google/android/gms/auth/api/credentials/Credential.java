// Stand-in for play-services-auth's Credentials API (com.google.android.gms.auth.api.credentials),
// not served here: the phone-number hint picker returns no hint, as if the user cancelled.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public final class Credential implements Parcelable {
  public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";
  private final String id;

  Credential(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
  }

  public static final Creator<Credential> CREATOR = new Creator<Credential>() {
    @Override
    public Credential createFromParcel(Parcel in) {
      return new Credential(in.readString());
    }

    @Override
    public Credential[] newArray(int size) {
      return new Credential[size];
    }
  };
}
