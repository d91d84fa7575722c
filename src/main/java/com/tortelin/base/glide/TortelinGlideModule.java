package com.tortelin.base.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用的 Glide 模块。Glide 的注解处理器据此在本包中生成 GlideApp，代码里用 GlideApp.with(...) 加载图片。
 */
@GlideModule
public final class TortelinGlideModule extends AppGlideModule {

    /**
     * 不再读取清单中旧式的 GlideModule 声明。
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
