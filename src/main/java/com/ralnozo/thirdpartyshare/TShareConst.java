/*
 * String and int constants for the share flow: the intent action and extra keys read by
 * TShareHandlerActivity, the platform names it compares with a request's platform, and codes for
 * media, image type and errors.
 */
package com.ralnozo.thirdpartyshare;

public interface TShareConst {
    interface Intent{
         /**
          * Value of KEY_ACTION that makes the handler activity start a share; any other intent is
          * treated as a returning SDK result.
          */
         String ACTION_DO_SHARE="TShareConst.Intent.Action.DoShare";
         String KEY_ACTION="TShareConst.Intent.Action";
         String KEY_UUID="TShareConst.Intent.UUID";
    }

    interface Platform {
        /**
         * The handler activity compares a request's platform with these exact strings, so a
         * different spelling would not match.
         */
        String WeChatMoment = "WeChatMoment";//微信朋友圈
        String WeChat = "WeChat";//微信好友
        String WeChatFavorite = "WeChatFavorite";//微信收藏
        String TencentQQ = "TencentQQ";//QQ
        String WeiBo = "WeiBo";//微博
    }

    interface MediaType {
        String TEXT = "TEXT";
        String TITLE = "TITLE";
        String LINK = "LINK";
        String VIDEO = "VIDEO";
        String IMAGE = "IMAGE";
        String MUSIC = "MUSIC";
    }

    //图片类型
    interface ImageType {
        int ERROR = 0;
        int URL = 1;
        int BITMAP = 2;
    }

    interface ErrorCode {
        /**
         * The handler sets CANCEL on its cancel paths, SUCCESS on its success paths and
         * THIRD_PARTY_ERROR on its SDK failure paths.
         */
        int CANCEL = 0;//用户主动取消
        int SUCCESS = 1;
        int NOT_TYPE = 2;
        int THIRD_PARTY_ERROR = 3;
        int NOT_INSTALL = 4;
        int PARAMS_FAILD = 5;
    }
}
