package com.meltatra.mall.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.meltatra.mall.merchant.Activity.Login_Activity;
import com.meltatra.mall.merchant.Base.AppContextHolder;
import com.meltatra.mall.merchant.Base.BaseActivity;
import com.meltatra.mall.merchant.Bean.Main_Bean;
import com.meltatra.mall.merchant.Fragment.Order_Fragment;
import com.meltatra.mall.merchant.Fragment.Person_Fragment;
import com.meltatra.mall.merchant.Fragment.Shops_Fragment;
import com.meltatra.mall.merchant.Utlis.SharePreference_Utlis;
import com.meltatra.mall.merchant.Utlis.Toast_Utlis;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Home screen: the order, store and me tabs in a ViewPager under a bottom tab bar. It also
 * stores the hotline and the platform fee rate from the common config.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    private String token;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        token = SharePreference_Utlis.get(AppContextHolder.getContext(), "token", "");

        // New tabs for each main screen: the getInstance() singletons stay attached to the main
        // screen of an earlier sign-in (a reply of code 10000 leaves it open), and a fragment
        // can't join two.
        fragments.add(new Order_Fragment());
        fragments.add(new Shops_Fragment());
        fragments.add(new Person_Fragment());
        // The legacy behaviour keeps setUserVisibleHint calls coming, which the tabs use to
        // reload when they are shown.
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpMain.setOffscreenPageLimit(2);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rgMain.check(rgMain.getChildAt(position).getId());
            }
        });

        getConfig();
    }

    /**
     * 获取客服电话和平台服务费比率
     */
    private void getConfig() {
        OkGo.<String>get("https://api.shop.example/mch/user/t/common/config")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Main_Bean main_bean = new Gson().fromJson(s, Main_Bean.class);
                        if (main_bean.code == 0) {
                            SharePreference_Utlis.put(AppContextHolder.getContext(), "hotLine", main_bean.data.hotLine);
                            SharePreference_Utlis.put(AppContextHolder.getContext(), "deliveryFeeRate", main_bean.data.deliveryFeeRate);
                        } else if (main_bean.code == 10000) {
                            startActivity(new Intent(AppContextHolder.getContext(), Login_Activity.class));
                        } else {
                            Toast_Utlis.showToast(AppContextHolder.getContext(), main_bean.msg);
                        }
                    }
                });
    }

    @OnClick({R.id.rb_dd, R.id.rb_dp, R.id.rb_wd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_dd:
                vpMain.setCurrentItem(0, false);
                break;
            case R.id.rb_dp:
                vpMain.setCurrentItem(1, false);
                break;
            case R.id.rb_wd:
                vpMain.setCurrentItem(2, false);
                break;
        }
    }

    /**
     * Results of screens the tabs started (the order details) reach the fragments through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
