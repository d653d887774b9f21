package com.example.zhibaoteacher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.example.zhibaoteacher.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat through its open SDK, under the app id in R.string.wechat_app_id.
 */
public class WeChatShareUtil {
    private static final int THUMB_SIZE = 150;
    private Context context;
    private IWXAPI api;

    private WeChatShareUtil(Context context) {
        this.context = context.getApplicationContext();
        String appId = this.context.getString(R.string.wechat_app_id);
        api = WXAPIFactory.createWXAPI(this.context, appId, true);
        api.registerApp(appId);
    }

    public static WeChatShareUtil getInstance(Context context) {
        return new WeChatShareUtil(context);
    }

    /**
     * Shares a picture to a chat (scene 0, SendMessageToWX.Req.WXSceneSession) or to Moments
     * (1); without WeChat on the phone the user is told so.
     */
    public void sharePic(Bitmap bitmap, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth(), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
