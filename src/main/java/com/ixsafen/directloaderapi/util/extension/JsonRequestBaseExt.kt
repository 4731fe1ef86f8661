package com.ixsafen.directloaderapi.util.extension

import com.ixsafen.directloaderapi.model.ApiAppInfoModel
import com.ixsafen.directloaderapi.model.json.req.JsonRequestBase

/**
 * This method makes it easier to configure API requests giving the passed [JsonRequestBase]
 * environment details configured in the [ApiAppInfoModel] instance [appInfo].
 *
 * The passed [countryId], if not null, will override the one in [ApiAppInfoModel] when configuring the
 * request, and can be used for optional values.
 */
internal fun <T : JsonRequestBase> T.configure(appInfo: ApiAppInfoModel, countryId: Int? = null): T {
    this.userId = appInfo.userId
    // A null countryId falls back to the app's country, so callers only pass it to override that
    // value.
    this.countryId = countryId ?: appInfo.countryId
    this.languageId = appInfo.languageId
    this.applicationId = appInfo.applicationId
    // Tool and application share the same id, and toolVersion mirrors applicationVersion below;
    // keep each pair in sync.
    this.tool = appInfo.applicationId
    this.applicationVersion = appInfo.appVersion
    this.toolVersion = appInfo.appVersion

    // Returns the same instance so the call can be chained where the request is built.
    return this
}
