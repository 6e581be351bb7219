/*
 * Stores simple values in Android SharedPreferences files chosen by a flag name, plus a list of
 * saved accounts kept as one JSON string under the key "accountList". The sharedPreferences field
 * is shared state: saveData and getData point it at the file they open, and saveAccount and
 * getAccount reuse whichever file it last pointed to, falling back to "default" only while it is
 * still null. newInstance lazily creates one shared object from LWZG.applicationContext.
 */
package com.fenlarix.et_iov.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlarix.et_iov.base.LWZG;
import com.fenlarix.et_iov.entity.AccountSaveEntity;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesTool {

    /**
     * Set on the first newInstance call; the constructor is public, so other instances can exist
     * alongside it.
     */
    public static SharedPreferencesTool instance;
    /**
     * context
     * */
    public Context context;
    /**
     * SharedPreferences
     */
    private SharedPreferences sharedPreferences;

    /**
     * File name used by the two-argument saveData, the typed getters and clear, and by the account
     * methods until another file has been opened.
     */
    private String DEFAULT = "default";

    public SharedPreferencesTool(Context context) {
        this.context = context;
    }

    public static SharedPreferencesTool newInstance() {
        if (instance == null) {
            instance = new SharedPreferencesTool(LWZG.applicationContext);
        }
        return instance;
    }

    public void saveData(String key, Object value) {
        saveData(key, value, DEFAULT);
    }

    /**
     * Only Integer, Float, Long, Boolean and String values are written; any other type or null
     * adds nothing, yet commit still runs. This also moves the shared field to the flag file,
     * which later account calls will use.
     */
    public synchronized void saveData(String key, Object value, String flag) {
        sharedPreferences = context.getSharedPreferences(flag, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }

    /**
     * An empty or null mobile is ignored. A matching mobile only has its key updated, otherwise
     * the entity is appended, and the whole list is then rewritten.
     */
    public void saveAccount(AccountSaveEntity accountSaveEntity) {
        if (TextUtils.isEmpty(accountSaveEntity.getMobile()))
            return;
        List<AccountSaveEntity> accountList = newInstance().getAccount();
        boolean isRepeat = false;
        if (accountList.size() != 0) {
            for (int i = 0; i < accountList.size(); i++) {
                // The first match wins and the loop stops there, so later entries with the same
                // mobile keep their old key.
                if (accountList.get(i).getMobile().equals(accountSaveEntity.getMobile())) {
                    accountList.get(i).setKey(accountSaveEntity.getKey());
                    isRepeat = true;
                    break;
                }
            }
        }
        if (!isRepeat) {
            accountList.add(accountSaveEntity);
        }
        saveAccount(accountList);
    }

    /**
     * Keeps at most 10 accounts by dropping index 0, the oldest. For example, 10 stored plus 1 new
     * gives 11, so one is removed. Only one entry is removed per call. Writes into the file last
     * opened by saveData or getData, or the default file when neither has run yet.
     */
    public void saveAccount(List<AccountSaveEntity> list) {
        try {
            if (list != null && list.size() > 10) {
                list.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(DEFAULT, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor = sharedPreferences.edit();
        // A null list is written as the JSON text null.
        editor.putString("accountList", gson.toJson(list));
        editor.commit();
    }

    public List<AccountSaveEntity> getAccount() {

        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(DEFAULT, Context.MODE_PRIVATE);
        // A missing key gives a new empty ArrayList, so saveAccount can append to it.
        String jsont = sharedPreferences.getString("accountList", null);
        if (jsont == null) {
            return new ArrayList<AccountSaveEntity>();
        }
        Gson gson = new Gson();
        // The anonymous subclass keeps the generic type, so Gson builds AccountSaveEntity objects
        // rather than maps.
        TypeToken<List<AccountSaveEntity>> token = new TypeToken<List<AccountSaveEntity>>() {
        };
        List<AccountSaveEntity> accountList = gson.fromJson(jsont, token.getType());
        return accountList;
    }

    @SuppressWarnings("rawtypes")
    public synchronized Object getData(String key, String flag, Class clazz) {
        sharedPreferences = context.getSharedPreferences(flag, Context.MODE_PRIVATE);
        if (clazz == Integer.class) {
            return sharedPreferences.getInt(key, 0);
        }
        if (clazz == Float.class) {
            return sharedPreferences.getFloat(key, 0f);
        }
        if (clazz == Long.class) {
            return sharedPreferences.getLong(key, 0l);
        }
        if (clazz == Boolean.class) {
            return sharedPreferences.getBoolean(key, false);
        }
        if (clazz == String.class) {
            return sharedPreferences.getString(key, "");
        }
        return null;
    }

    /**
     * These getters all read the default file; if the key holds a different type,
     * SharedPreferences throws ClassCastException.
     */
    public int getIntData(String key) {
        return (Integer) getData(key, DEFAULT, Integer.class);
    }

    public float getFloatData(String key) {
        return (Float) getData(key, DEFAULT, Float.class);
    }

    public long getLongData(String key) {
        return (Long) getData(key, DEFAULT, Long.class);
    }

    public Boolean getBooleanData(String key) {
        return (Boolean) getData(key, DEFAULT, Boolean.class);
    }

    public String getStringData(String key) {
        return (String) getData(key, DEFAULT, String.class);
    }

    /**
     * Clears only the default file; flag files and the shared field are left as they are.
     */
    public void clear() {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(DEFAULT,
                Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
}
