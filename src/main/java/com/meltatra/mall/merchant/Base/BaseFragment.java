/*
 * Base for fragments. Once the host activity exists, it stores that activity as a BaseActivity and
 * forces portrait orientation.
 */
package com.meltatra.mall.merchant.Base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {



    public BaseActivity activity;

    private boolean isAllowScreenRoate = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The cast throws ClassCastException if the host does not extend BaseActivity. The
        // activity field stays null until this callback runs.
        activity = (BaseActivity) getActivity();

        //强制为竖屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Delegates to Fragment, so subclasses supply their own view by overriding this method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
