// Stand-in for play-services-auth's Credentials API (com.google.android.gms.auth.api.credentials),
// not served here: the phone-number hint picker returns no hint, as if the user cancelled.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
  private final boolean phoneNumberIdentifierSupported;

  HintRequest(boolean phoneNumberIdentifierSupported) {
    this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
  }

  public static final class Builder {
    private boolean phoneNumberIdentifierSupported;

    public Builder setPhoneNumberIdentifierSupported(boolean supported) {
      phoneNumberIdentifierSupported = supported;
      return this;
    }

    public HintRequest build() {
      return new HintRequest(phoneNumberIdentifierSupported);
    }
  }
}
