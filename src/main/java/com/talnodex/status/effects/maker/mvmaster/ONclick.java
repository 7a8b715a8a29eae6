/*
 * Single-method callback receiving a clicked View and an integer.
 */
package com.talnodex.status.effects.maker.mvmaster;

import android.view.View;

public interface ONclick {
    void click_event(View view, int i);
}
