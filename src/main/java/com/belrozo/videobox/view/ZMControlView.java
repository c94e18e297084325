/*
 * Shows six zoom and direction buttons whose clicks are forwarded to an IViewControl. Every
 * constructor inflates the layout, wires each button to this listener and starts the panel hidden.
 * setViewControl acts only on devices without a touch screen: it stores the controller and shows
 * the panel only for camera picture content with a non-null controller. On touch devices it leaves
 * both the controller and the visibility as they were.
 */
package com.belrozo.videobox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.androidlib.utils.ZmDeviceUtils;
import us.zoom.androidlib.widget.IViewControl;
import us.zoom.videomeetings.R;

public class ZMControlView extends LinearLayout implements View.OnClickListener {
    
    public ImageView zoomInButton;
    
    public ImageView zoomOutButton;
    
    public ImageView upButton;
    
    public ImageView downButton;
    
    public ImageView leftButton;
    
    public ImageView rightButton;
    
    /**
     * Null until setViewControl runs on a non-touch device; while it is null, every click is
     * ignored.
     */
    public IViewControl viewControl;

    @SuppressLint("NewApi")
    public ZMControlView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews();
    }

    public final void setViewControl(ShareContentViewType shareContentViewType, IViewControl iViewControl) {
        if (!ZmDeviceUtils.isTouchScreenSupported(getContext())) {
            this.viewControl = iViewControl;
            // Any other content type, or a null controller, hides the panel, though the controller
            // is still stored.
            if (shareContentViewType == ShareContentViewType.CameraPic && iViewControl != null) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each button maps to one controller call by identity comparison; clicks from any other
        // view do nothing.
        if (this.viewControl != null) {
            if (view == this.zoomInButton) {
                this.viewControl.zoomIn();
            } else if (view == this.zoomOutButton) {
                this.viewControl.zoomOut();
            } else if (view == this.upButton) {
                this.viewControl.up();
            } else if (view == this.downButton) {
                this.viewControl.down();
            } else if (view == this.leftButton) {
                this.viewControl.left();
            } else if (view == this.rightButton) {
                this.viewControl.right();
            }
        }
    }

    public ZMControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    public ZMControlView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.zm_control, this);
        this.zoomInButton = (ImageView) findViewById(R.id.btnZoomIn);
        this.zoomOutButton = (ImageView) findViewById(R.id.btnZoomOut);
        this.upButton = (ImageView) findViewById(R.id.btnUp);
        this.downButton = (ImageView) findViewById(R.id.btnDown);
        this.leftButton = (ImageView) findViewById(R.id.btnLeft);
        this.rightButton = (ImageView) findViewById(R.id.btnRight);
        this.zoomInButton.setOnClickListener(this);
        this.zoomOutButton.setOnClickListener(this);
        this.upButton.setOnClickListener(this);
        this.downButton.setOnClickListener(this);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
        // Hidden until setViewControl decides to show it.
        setVisibility(View.GONE);
    }
}
