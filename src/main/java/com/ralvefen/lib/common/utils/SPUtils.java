/*
 * Keeps typed values in the app's default SharedPreferences through static getters and setters.
 * init must be called first to fill the shared sp field. Before that, every setter does nothing
 * and every getter returns 0, 0f, false or an empty string, ignoring any default passed in. Each
 * setter writes synchronously with commit.
 */
package com.ralvefen.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtils {
    private static SharedPreferences sp;
    public static void init(Context context){
        // Only the first call takes effect, so a later call with another context keeps the
        // preferences already loaded.
        if (sp==null){
            sp=PreferenceManager.getDefaultSharedPreferences(context);

        }
    }
    public static void setIntData(String key, int value){
        if (sp!=null){
            // commit blocks until the value is written, and its success result is dropped.
            sp.edit().putInt(key,value).commit();
        }
    }
    public static int getIntData(String key){
          return getIntData(key,0);
    }
    public static int getIntData(String key, int  defaultInt){
        if (sp!=null){
            return  sp.getInt(key,defaultInt);
        }
        // Before init the default is ignored, so getIntData("k", 5) returns 0.
        return 0;
    }

    public static void setlongData(String key, long value){
        if (sp!=null){
            sp.edit().putLong(key,value).commit();
        }
    }
    public static long getlongData(String key){
        return getlongData(key,0);
    }
    public static long getlongData(String key, long defaultlong){
        if (sp!=null){
            return  sp.getLong(key,defaultlong);
        }
        return 0;
    }
    public static void setFloatData(String key, float value){
        if (sp!=null){
            sp.edit().putFloat(key,value).commit();
        }
    }
    public static Float getFloatData(String key){
        if (sp!=null){
            // This check repeats the one in the two-argument overload, which returns the same 0f
            // when sp is null.
            return  getFloatData(key,0);
        }
        return 0f;
    }
    public static Float getFloatData(String key, float defaultfloat){
        if (sp!=null){
            return  sp.getFloat(key,defaultfloat);
        }
        return 0f;
    }
    public static void setBooleanData(String key, boolean value){
        if (sp!=null){
            sp.edit().putBoolean(key,value).commit();
        }
    }
    public static Boolean getBooleanData(String key){
        return getBooleanData(key,false);
    }
    public static Boolean getBooleanData(String key, boolean defaultboolean){
        if (sp!=null){
            return  sp.getBoolean(key,defaultboolean);
        }
        return false;
    }
    public static void setStringData(String key, String value){
        if (sp!=null){
            sp.edit().putString(key,value).commit();
        }
    }
    public static String getStringData(String key){
         return getStringData(key,"");
    }
    public static String getStringData(String key,String defaultValue){
        if (sp!=null){
            return sp.getString(key,defaultValue);
        }
        return "";
    }
}
