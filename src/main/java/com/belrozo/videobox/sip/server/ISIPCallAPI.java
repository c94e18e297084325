package com.belrozo.videobox.sip.server;

/** The meeting client's phone (SIP) calling API. */
public interface ISIPCallAPI {
}
