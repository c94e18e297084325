package com.belrozo.videobox.share.model;

/** Kind of content shown in a share view. */
public enum ShareContentViewType {
    CameraPic
}
