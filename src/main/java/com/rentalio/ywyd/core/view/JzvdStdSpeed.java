/*
 * A JzvdStd video player with its own layout that adds a speed label and a volume icon, shown only
 * in fullscreen. The chosen speed index is stored in jzDataSource.objects[0], so
 * setScreenFullscreen can restore the label after the screen mode changes. Tapping the label opens
 * a popup of seven speeds. The popup position is the index that getSpeedFromIndex turns into a
 * rate for mediaInterface.setSpeed.
 */
package com.rentalio.ywyd.core.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.rentalio.ywyd.R;

public class JzvdStdSpeed extends JzvdStd {

    ImageView ivVolume;
    TextView tvSpeed;
    boolean volumeOpen;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_std_speed;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // super.init runs first so the layout from getLayoutId is in place before these lookups.
        tvSpeed = findViewById(R.id.tv_speed);
        ivVolume = findViewById(R.id.iv_volume);
        // Clicks are handled by the onClick override, which adds only the speed popup on top of
        // the parent's handling.
        tvSpeed.setOnClickListener(this);
        ivVolume.setOnClickListener(this);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        tvSpeed.setVisibility(View.GONE);
        ivVolume.setVisibility(View.GONE);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Below API 23 (M) the label stays hidden, so the speed popup cannot be opened there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvSpeed.setVisibility(View.VISIBLE);
        }
        ivVolume.setVisibility(View.VISIBLE);
        // On the first fullscreen entry no speed is stored, so index 2 (1.0X) is created as the
        // default.
        if (jzDataSource.objects == null) {
            jzDataSource.objects = new Object[1];
            jzDataSource.objects[0] = 2;//默认初始化1X倍速
            currentSpeedIndex = 2;
        } else {
            // The stored value is the Integer index saved by popupWindow or the default above.
            currentSpeedIndex = (int) jzDataSource.objects[0];
        }
        // The normal speed shows the "倍速" label instead of "1.0X". A label set from the popup
        // keeps its "X" form until fullscreen is entered again.
        if (currentSpeedIndex == 2) {
            tvSpeed.setText("倍速");
        } else {
            tvSpeed.setText(getSpeedFromIndex(currentSpeedIndex) + "X");
        }
    }

    /**
     * Index into the list used by getSpeedFromIndex, where 2 means normal speed.
     */
    int currentSpeedIndex = 2;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_speed) {
            popupWindow();
        }
    }

    private void popupWindow() {
        // The seven entries are listed in the same order as getSpeedFromIndex, so the clicked
        // position is the speed index.
        new XPopup.Builder(getContext()).atView(tvSpeed).popupWidth(500).asAttachList(new String[]{"0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "1.75X", "2.0X"}, null,
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mediaInterface.setSpeed(getSpeedFromIndex(position));
                        tvSpeed.setText(getSpeedFromIndex(position) + "X");
                        // Saving the index lets the next setScreenFullscreen restore this label.
                        // objects was already created when fullscreen was entered, because the
                        // label is visible only then.
                        jzDataSource.objects[0] = position;
                    }
                }).show();
    }

    /**
     * Maps indexes 0–6 to 0.5–2.0 in steps of 0.25. Any other index returns 0.
     */
    private float getSpeedFromIndex(int index) {
        if (index == 0) {
            return 0.5f;
        } else if (index == 1) {
            return 0.75f;
        } else if (index == 2) {
            return 1.0f;
        } else if (index == 3) {
            return 1.25f;
        } else if (index == 4) {
            return 1.5f;
        } else if (index == 5) {
            return 1.75f;
        } else if (index == 6) {
            return 2.0f;
        } else {
            return 0;
        }
    }

}
