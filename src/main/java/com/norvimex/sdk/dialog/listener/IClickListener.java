package com.norvimex.sdk.dialog.listener;

import android.view.View;

/**
 * @name IClickListener
 * @description 登陆选择框-按钮点击接口
 */
public interface IClickListener {

    void onClick(View v);

}
