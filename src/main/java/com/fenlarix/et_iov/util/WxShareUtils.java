/*
 * Sends shares through the WeChat open SDK. shareWeb sends a web page link with a title,
 * description and thumbnail to a chat, and sharePicture sends a bitmap with a square PNG thumbnail
 * to a scene the caller chooses. Each call builds its own IWXAPI from the given context, fills a
 * WXMediaMessage, wraps it in a SendMessageToWX.Req and sends it.
 */
package com.fenlarix.et_iov.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenlarix.et_iov.R;
import com.fenlarix.et_iov.base.LWZG;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WxShareUtils {

    /**
     * 分享给好友
     */
    public static void shareWeb(Context context, String APP_ID, String shareWebUrl, String title, String description, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        //判断是否安装了微信
        boolean isWechatInstalled = api.isWXAppInstalled();
        // If WeChat is not installed, nothing is sent and a toast with the localized message is
        // shown.
        if (isWechatInstalled) {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = shareWebUrl;
            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            //标题
            wxMediaMessage.title = title;
            //摘要
            wxMediaMessage.description = description;

            wxMediaMessage.setThumbImage(bitmap);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //用于唯一标识一个请求
            req.transaction = "webpage";
            req.message = wxMediaMessage;
            //发送目标场景（聊天）
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            ToastUtil.show(LWZG.getInstance().getStr(R.string.wechat_is_not_installed));
        }

    }

    /**
     * 分享图片到指定场景
     *
     * @param bitmap
     * @param flag 目标场景
     */
    public static void sharePicture(Context context, final Bitmap bitmap, int flag) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID"); //初始化微信api
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is scaled to 150 by 150 pixels with filtering, so a non-square source is
        // stretched.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        // The caller's bitmap is recycled here, so the caller must not draw or reuse it after this
        // call.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = flag;
        api.sendReq(req);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    private static final int THUMB_SIZE = 150;

    private static String buildTransaction(final String type) {
        // For example, "imgshareappdata" followed by the current milliseconds; a null type gives
        // the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
