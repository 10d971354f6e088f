/*
 * Keeps user profile fields, token strings, first-run flags and remembered login details in
 * preferences reached through SPUtils, with one accessor per key. One lazily created instance is
 * shared, and init must run before any accessor so that the accessors have a Context to hand to
 * SPUtils. Each accessor takes a UserInfoMethod. GET reads the value stored under that accessor's
 * UserInfoEnum key. SET writes param there through SPUtils.SharedPreferencesCompat.apply and
 * returns a filler value: "" for strings, false for flags and -1 for ints.
 */
package com.rentalio.ywyd.core.manager;

import android.content.Context;
import android.os.Build;

import com.rentalio.ywyd.core.util.SPUtils;

public class UserInfoManager {
    /**
     * The Context given to init. It stays null until init runs, and every read and write below
     * passes it to SPUtils.
     */
    private Context mContext;

    /**
     * The shared instance, created on the first getInstance call.
     */
    private static UserInfoManager userInfoManager;

    /**
     * Checks for the instance, locks on the class, then checks again inside the lock, so two
     * threads racing on first use cannot both construct one.
     */
    public static UserInfoManager getInstance() {
        if (null == userInfoManager) {
            synchronized (UserInfoManager.class) {
                if (null == userInfoManager) {
                    userInfoManager = new UserInfoManager();
                }
            }
        }
        return userInfoManager;
    }

    /**
     * Call this before any accessor, because the stored Context is what SPUtils is opened with. A
     * later call replaces the context for all later reads and writes.
     */
    public void init(Context context) {
        this.mContext = context;
    }

    /**
     * Returns the brand string held in Build.BRAND.
     */
    public String getPhoneBrand(){
        return Build.BRAND;
    }

    /**
     * On GET, param is the value returned when no trip token is stored. On SET, param is the value
     * written.
     */
    public String tripToken(UserInfoMethod method, String param, boolean isDevice) {
        if (method == UserInfoMethod.GET) {
            if (isDevice) {
                return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.TRIP_TOKEN.VALUE, param);
            } else {
                return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.TRIP_TOKEN.VALUE, param);
            }
        } else {
            // SET does not look at isDevice; it always writes param under the TRIP_TOKEN key.
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.TRIP_TOKEN.VALUE, param));
            // Filler result for SET; it does not reflect what was stored.
            return "";
        }
    }

    /**
     * Same GET and SET handling as tripToken, but under the USER_TOKEN key.
     */
    public String userToken(UserInfoMethod method, String param, boolean isDevice) {
        if (method == UserInfoMethod.GET) {
            if (isDevice) {
                return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.USER_TOKEN.VALUE, param);
            } else {
                return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.USER_TOKEN.VALUE, param);
            }
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.USER_TOKEN.VALUE, param));
            return "";
        }
    }

    /**
     * Refresh token accessor with no isDevice flag. GET returns param when nothing is stored, and
     * SET stores param and returns "".
     */
    public String refreshToken(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.REFRESH_TOKEN.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.REFRESH_TOKEN.VALUE, param));
            return "";
        }
    }

    /**
     * Token scope string, read or written under TOKEN_SCOPE with the same fallback rule as the
     * other string accessors.
     */
    public String tokenScope(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.TOKEN_SCOPE.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.TOKEN_SCOPE.VALUE, param));
            return "";
        }
    }

    /**
     * Token type string, stored under TOKEN_TYPE; a GET before any SET returns the param passed.
     */
    public String tokenType(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.TOKEN_TYPE.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.TOKEN_TYPE.VALUE, param));
            return "";
        }
    }

    /**
     * Device id string. For example, deviceId(GET, "") returns "" until a deviceId(SET, id) call
     * has stored a value.
     */
    public String deviceId(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.DEVICE_ID.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.DEVICE_ID.VALUE, param));
            return "";
        }
    }

    /**
     * Boolean login flag. GET returns the stored flag, or param if none is stored. SET stores
     * param and returns false, so the result of a SET call says nothing about the state it just
     * saved.
     */
    public boolean loginState(UserInfoMethod method, boolean param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getBoolean(UserInfoEnum.LOGIN_STATE.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putBoolean(UserInfoEnum.LOGIN_STATE.VALUE, param));
            return false;
        }
    }

    /**
     * User id string, stored under USER_ID; GET with a null param yields null when nothing is
     * stored.
     */
    public String userId(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.USER_ID.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.USER_ID.VALUE, param));
            return "";
        }
    }

    /**
     * Phone string, stored under the PHONE key.
     */
    public String userPhone(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.PHONE.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.PHONE.VALUE, param));
            return "";
        }
    }

    /**
     * Integer accessor. For example, userType(SET, 2) stores 2 and returns -1, and a later
     * userType(GET, 0) returns 2 instead of the fallback 0.
     */
    public int userType(UserInfoMethod method, int param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getInt(UserInfoEnum.TYPE.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putInt(UserInfoEnum.TYPE.VALUE, param));
            return -1;
        }
    }

    /**
     * Nickname string; GET falls back to param when the key is unset.
     */
    public String userNickName(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.NICK_NAME.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.NICK_NAME.VALUE, param));
            return "";
        }
    }

    /**
     * Avatar string, stored under the HEAD_AVATAR key.
     */
    public String userAvatar(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.HEAD_AVATAR.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.HEAD_AVATAR.VALUE, param));
            return "";
        }
    }

    /**
     * Integer accessor with the same rules as userType: SET returns -1 as filler, and GET returns
     * param only when no value is stored.
     */
    public int userSex(UserInfoMethod method, int param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getInt(UserInfoEnum.SEX.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putInt(UserInfoEnum.SEX.VALUE, param));
            return -1;
        }
    }

    /**
     * String stored under SHIP_NAME with the usual GET fallback and SET filler.
     */
    public String userShipName(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.SHIP_NAME.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.SHIP_NAME.VALUE, param));
            return "";
        }
    }

    /**
     * Account string, separate from the remembered login account kept under
     * REMEMBER_LOGIN_ACCOUNT.
     */
    public String userAccount(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.ACCOUNT.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.ACCOUNT.VALUE, param));
            return "";
        }
    }

    /**
     * Flags follow the loginState pattern. Until a SET has run, GET returns param, so
     * firstInstall(GET, true) is true on a fresh install and stays true until firstInstall(SET,
     * false) is written.
     */
    public boolean firstInstall(UserInfoMethod method, boolean param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getBoolean(UserInfoEnum.FIRST_INSTALL.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putBoolean(UserInfoEnum.FIRST_INSTALL.VALUE, param));
            return false;
        }
    }

    /**
     * First-open flag with the same fallback rule as firstInstall.
     */
    public boolean firstOpen(UserInfoMethod method, boolean param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getBoolean(UserInfoEnum.FIRST_OPEN.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putBoolean(UserInfoEnum.FIRST_OPEN.VALUE, param));
            return false;
        }
    }

    /**
     * Flag stored under FIRST_NOTIFICATION_PERMISSION; a SET returns false regardless of the param
     * written.
     */
    public boolean firstNotificationPermission(UserInfoMethod method, boolean param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getBoolean(UserInfoEnum.FIRST_NOTIFICATION_PERMISSION.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putBoolean(UserInfoEnum.FIRST_NOTIFICATION_PERMISSION.VALUE, param));
            return false;
        }
    }

    /**
     * Flag stored under FIRST_LOCATION_PERMISSION, handled the same way as the notification flag.
     */
    public boolean firstLocationPermission(UserInfoMethod method, boolean param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getBoolean(UserInfoEnum.FIRST_LOCATION_PERMISSION.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putBoolean(UserInfoEnum.FIRST_LOCATION_PERMISSION.VALUE, param));
            return false;
        }
    }

    /**
     * The string is stored and returned exactly as passed; nothing here parses it.
     */
    public String remoteReportSaveInfo(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.REMOTE_REPORT_SAVE_INFO.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.REMOTE_REPORT_SAVE_INFO.VALUE, param));
            return "";
        }
    }

    /**
     * Remembered login account string, kept under its own key apart from ACCOUNT.
     */
    public String rememberAccount(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.REMEMBER_LOGIN_ACCOUNT.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.REMEMBER_LOGIN_ACCOUNT.VALUE, param));
            return "";
        }
    }

    public boolean rememberPasswordChangeDefault(UserInfoMethod method, boolean param) {
        if (method == UserInfoMethod.GET) {
            // GET falls back to false when the key is unset, whatever param is passed.
            return SPUtils.getInstance(this.mContext).getBoolean(UserInfoEnum.REMEMBER_LOGIN_PASSWORD_CHANGE_DEFAULT.VALUE, false);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putBoolean(UserInfoEnum.REMEMBER_LOGIN_PASSWORD_CHANGE_DEFAULT.VALUE, param));
            return false;
        }
    }

    /**
     * The value passed is stored and read back unchanged; this method applies no transformation to
     * it.
     */
    public String rememberPassword(UserInfoMethod method, String param) {
        if (method == UserInfoMethod.GET) {
            return SPUtils.getInstance(this.mContext).getString(UserInfoEnum.REMEMBER_LOGIN_PASSWORD.VALUE, param);
        } else {
            SPUtils.SharedPreferencesCompat.apply(
                    SPUtils.getInstanceEdit(this.mContext).putString(UserInfoEnum.REMEMBER_LOGIN_PASSWORD.VALUE, param));
            return "";
        }
    }

}
