// Stand-in for ShareSDK's cn.sharesdk.framework.Platform, which no registry serves; only its types are
// used (by the unused core.extra.sharesdk callback).
package cn.sharesdk.framework;

public abstract class Platform {

    public static class ShareParams {
    }
}
