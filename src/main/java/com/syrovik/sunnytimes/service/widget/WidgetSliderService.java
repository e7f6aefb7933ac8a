/*
 * Hands every slider adapter binding a new factory built from its intent.
 */
package com.syrovik.sunnytimes.service.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetSliderService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
