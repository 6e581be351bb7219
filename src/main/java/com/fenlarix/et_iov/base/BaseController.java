/*
 * Base for request controllers, supplying a connectivity check and error-text extraction. The
 * check reads the active network from the application context held by LWZG and reports false when
 * there is none. getErrorMsg parses the response into an ErrorEntity and returns its msg. It falls
 * back to the data_exception string when the response is empty, cannot be parsed or has an empty
 * msg.
 */
package com.fenlarix.et_iov.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.entity.ErrorEntity;
import com.fenlarix.et_iov.util.GsonUtil;

public class BaseController
{

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) LWZG.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    protected String getErrorMsg(String response)
    {
        if (!TextUtils.isEmpty(response))
        {
            final ErrorEntity errorEntity = GsonUtil.getInstance().toBean(response, ErrorEntity.class);
            if (errorEntity != null && !TextUtils.isEmpty(errorEntity.getMsg()))
            {
                return errorEntity.getMsg();
            } else
            {
                return LWZG.getInstance().getStr(R.string.data_exception);
            }
        }

        return LWZG.getInstance().getStr(R.string.data_exception);
    }
}
