// Stand-in for the Tencent IM SDK (com.tencent.imsdk): profile service; profiles are kept in memory, answers come on the main looper.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final Map<String, TIMUserProfile> profiles = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    private synchronized TIMUserProfile profile(String id) {
        TIMUserProfile p = profiles.get(id);
        if (p == null) profiles.put(id, p = new TIMUserProfile());
        return p;
    }

    /** Stores "Tag_Profile_IM_Nick" and "Tag_Profile_IM_Image" for the signed-in user. */
    public void modifySelfProfile(final HashMap<String, Object> profile, final TIMCallBack cb) {
        final String self = TUIKit.getLoginUser();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (self == null) {
                cb.onError(6014, "not logged in");
                return;
            }
            TIMUserProfile p = profile(self);
            if (profile.containsKey("Tag_Profile_IM_Nick")) p.nickName = String.valueOf(profile.get("Tag_Profile_IM_Nick"));
            if (profile.containsKey("Tag_Profile_IM_Image")) p.faceUrl = String.valueOf(profile.get("Tag_Profile_IM_Image"));
            cb.onSuccess();
        });
    }

    /** The IM service's account import, which a backend calls for its users: sets the user's nickname. */
    public void importAccount(String id, String nickName) {
        profile(id).nickName = nickName;
    }

    /** One profile per id; an id that never set one has an empty nickname. */
    public void getUsersProfile(final List<String> ids, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<TIMUserProfile> result = new ArrayList<>();
            for (String id : ids) result.add(profile(id));
            cb.onSuccess(result);
        });
    }
}
