/*
 * Rewrites hosts and URLs so that traffic for known domains goes to an inner-network access
 * address reported by the native SDK. A domain table keyed by AccessAddrType is built once from
 * two asset JSON files, or replaced wholesale by forceUpdateDomainTypes. Each public generator
 * first looks the input host up in that table, then falls back to the login server address
 * (GLOBAL_PROXY) and to hosts containing "obs.cn" or "obs.com" (OBS_PROXY). The SDK's network mode
 * for the chosen type then decides: only ACCESS_TYPE_INNER with a non-blank access address
 * rewrites anything, and only a rewritten result carries the type; blank input yields an empty
 * result.
 */
package com.huawei.hwmbiz.util

import com.huawei.conflogic.SdkDomainIp
import com.huawei.hwmbiz.GenerateProxyResult
import com.huawei.hwmbiz.ProxyDomainType
import com.huawei.hwmbiz.login.cache.LoginSettingCache
import com.huawei.hwmconf.sdk.util.Utils
import com.huawei.hwmfoundation.utils.GsonUtil
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.NativeSDK
import com.huawei.hwmsdk.enums.AccessAddrType
import com.huawei.hwmsdk.enums.NetworkAccessType
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets

object ProxyExtensions {

    private const val TAG = "ProxyExtensions"

    private const val PROXY_DOMAIN_TYPE_CONFIG = "proxyDomainType.json"

    private const val SDK_DOMAIN_IP_CONFIG = "sdkDomainIp.json"

    private const val BUILD_TYPE_DEBUG = "debug"

    /**
     * True only for exactly two parts, both non-blank, where the second parses via toIntOrNull;
     * e.g. ["a.com", "443"] passes, while ["a.com", "https"] and ["a.com"] fail.
     */
    private fun checkInputIsHostAndPort(input: List<String?>?): Boolean {
        if (input == null) {
            return false
        }
        if (input.size != 2) {
            return false
        }
        if (input[0].isNullOrBlank()) {
            return false
        }
        if (input[1].isNullOrBlank()) {
            return false
        }
        input[1]?.toIntOrNull()?.let {
            return true
        } ?: return false
    }

    /**
     * Matches the table's host list against the URI host only, so the scheme, port and path never
     * affect which proxy type is chosen.
     */
    private fun checkUri(entry: MutableMap.MutableEntry<AccessAddrType, MutableList<String>>, uri: URI): Boolean {
        return entry.value.contains(uri.host)
    }

    /**
     * 强制触发全量更新域名类型
     *
     * @param values Map<AccessAddrType, MutableList<String>>
     */
    @JvmStatic
    fun forceUpdateDomainTypes(values: Map<AccessAddrType, MutableList<String>>) {
        // Clears before copying, so types absent from values are dropped. The caller's lists
        // become the table's lists, and later lookups and initSuccess see exactly this map.
        DOMAIN_TYPES_MAP.clear()
        DOMAIN_TYPES_MAP.putAll(values)
    }

    /**
     * Null host gives "" whatever the port; a null port gives the bare host, e.g. ("a.com", null)
     * -> "a.com" and ("a.com", 443) -> "a.com:443".
     */
    private fun genHost(host: String?, port: Int?): String {
        if (host == null) {
            return ""
        }
        return if (port != null) {
            "$host:$port"
        } else {
            host
        }
    }

    /**
     * Each of these one-line wrappers fixes the AccessAddrType for the URL path, so the dispatch
     * in the public generateProxyUrl maps one enum value to one call.
     */
    private fun generateGlobalProxyUrl(url: String?): GenerateProxyResult {
        return generateProxyUrl(url, AccessAddrType.GLOBAL_PROXY)
    }

    private fun generateHttpProxyUrl(url: String?): GenerateProxyResult {
        return generateProxyUrl(url, AccessAddrType.HTTP_PROXY)
    }

    private fun generateImProxyUrl(url: String?): GenerateProxyResult {
        return generateProxyUrl(url, AccessAddrType.IM_PROXY)
    }

    private fun generateObsProxyUrl(url: String?): GenerateProxyResult {
        return generateProxyUrl(url, AccessAddrType.OBS_PROXY)
    }

    /**
     * 传入host:port, 生成host:port
     *
     * @param host String?
     * @return GenerateProxyResult
     */
    @JvmStatic
    fun generateProxyHost(host: String?): GenerateProxyResult {
        if (host.isNullOrBlank()) {
            return GenerateProxyResult("")
        }

        // Splitting yields host and port separately, so the table lookup compares the bare host;
        // "a.com:443" is looked up as "a.com" and keeps port 443 for the rewrite.
        val formattedHost = getHostFromInput(host)
        val formattedPort = getPortFromInput(host)
        if (needPrintUrl()) {
            HCLog.info(TAG, " generateProxyHost src : $host , formattedHost : $formattedHost , formattedPort : $formattedPort ")
        }

        var result: GenerateProxyResult? = null
        // Takes the first entry whose list contains the host, so a host listed under several types
        // resolves to whichever entry HashMap iteration reaches first.
        DOMAIN_TYPES_MAP.entries.find { entry ->
            entry.value.contains(formattedHost)
        }?.let {
            // The private overload never returns null, so once a table entry matches, the
            // login-server and OBS fallbacks below are skipped.
            result = generateProxyHost(formattedHost, formattedPort, it.key)
            if (result != null) {
                return result!!
            }
        }

        // 处理访问登录服务器地址的场景
        val serverAddress = LoginSettingCache.getInstance(Utils.getApp())?.loginSetting?.serverAddress
        // The login server comparison uses the bare host, so "server:443" still matches a
        // serverAddress of "server"; a missing cache or setting yields null and never matches.
        if (formattedHost == serverAddress) {
            result = generateProxyHost(formattedHost, formattedPort, AccessAddrType.GLOBAL_PROXY)
        } else if (formattedHost.contains("obs.cn")
            || formattedHost.contains("obs.com")
        ) {
            result = generateProxyHost(formattedHost, formattedPort, AccessAddrType.OBS_PROXY)
        } else {
            // 未匹配到代理类型, 原样返回
            result = GenerateProxyResult(host)
            if (needPrintUrl()) {
                HCLog.info(TAG, " generateProxyHost type not found src : $result ")
            }
        }

        // Every branch above assigns result, so the non-null assertion holds; the unmatched case
        // returns the original host string, port included.
        return result!!
    }

    /**
     * 传入URL, 生成URL
     *
     * @param url String?
     * @return GenerateProxyResult
     */
    @JvmStatic
    fun generateProxyUrl(url: String?): GenerateProxyResult {
        if (url.isNullOrBlank()) {
            return GenerateProxyResult("")
        }

        try {
            // URI parsing can throw URISyntaxException, which the catch below turns into returning
            // the URL as given.
            val uri = URI(url)
            // Relative URLs and ones without an authority have no host, so there is nothing to
            // match and the URL is returned untouched.
            if (uri.host.isNullOrBlank()) {
                return GenerateProxyResult(url)
            }

            var result: GenerateProxyResult? = null
            DOMAIN_TYPES_MAP.entries.find { entry ->
                checkUri(entry, uri)
            }?.let {
                // Every type goes through the string overload, which parses the URL again before
                // asking the SDK for that type's network mode.
                result = when (it.key) {
                    AccessAddrType.GLOBAL_PROXY -> generateGlobalProxyUrl(url = url)
                    AccessAddrType.REGION_PROXY -> generateRegionProxyUrl(url = url)
                    AccessAddrType.IM_PROXY -> generateImProxyUrl(url = url)
                    AccessAddrType.HTTP_PROXY -> generateHttpProxyUrl(url = url)
                    AccessAddrType.OBS_PROXY -> generateObsProxyUrl(url = url)
                }
                if (result != null) {
                    return result!!
                }
            }

            // 处理访问登录服务器地址的场景
            val serverAddress = LoginSettingCache.getInstance(Utils.getApp())?.loginSetting?.serverAddress
            // Mirrors generateProxyHost's fallbacks, but compares uri.host, which never contains a
            // port.
            if (uri.host == serverAddress) {
                return generateGlobalProxyUrl(url = url)
            } else if (uri.host.contains("obs.cn")
                || uri.host.contains("obs.com")
            ) {
                return generateObsProxyUrl(url = url)
            } else {
                // 未匹配到代理类型, 原样返回
                result = GenerateProxyResult(url)
                if (needPrintUrl()) {
                    HCLog.info(TAG, " generateProxyUrl type not found src : $result ")
                }
            }

            return result!!
        } catch (es: URISyntaxException) {
            // 非法URI, 原样返回
            HCLog.error(TAG, " generateProxyUrl with valid src : $url ")
        } catch (e: Exception) {
            HCLog.error(TAG, " generateProxyUrl error : $e ")
        }
        // Reached only after a caught exception; the original string is returned so callers can
        // still use it directly.
        val result = GenerateProxyResult(url)
        return result
    }

    private fun generateRegionProxyUrl(url: String?): GenerateProxyResult {
        return generateProxyUrl(url, AccessAddrType.REGION_PROXY)
    }

    private fun getHostFromInput(input: String?): String {
        if (input == null) {
            return ""
        }

        // Exactly two parts are treated as host:port; anything else, such as a bare host or an
        // IPv6 literal with several colons, is returned whole as the host.
        val list = input.split(":")
        val formattedHost = if (list.size == 2) {
            list[0]
        } else {
            input
        }
        return formattedHost
    }

    private fun getPortFromInput(input: String?): Int? {
        if (input == null) {
            return null
        }

        var formattedPort: Int? = null
        val list = input.split(":")
        // The port is set only if the two-part check passes, so "a.com:abc" gives null here while
        // getHostFromInput still returns "a.com".
        if (checkInputIsHostAndPort(list)) {
            formattedPort = list[1].toInt()
        }
        return formattedPort
    }

    /**
     * Filled once when the object is first initialised; failures are only logged, leaving a
     * partial or empty table that initSuccess reports.
     */
    private val DOMAIN_TYPES_MAP: HashMap<AccessAddrType, MutableList<String>> = run {
        val map = HashMap<AccessAddrType, MutableList<String>>()
        initDomainTypesMap(map)
        map
    }

    /**
     * 本地配置的端域名映射是否成功
     *
     * @return Boolean
     */
    @JvmStatic
    fun initSuccess(): Boolean {
        // Size equality means every AccessAddrType has an entry, since keys can only be enum
        // values; duplicate types in the config overwrite one another and reduce the count.
        return DOMAIN_TYPES_MAP.size == AccessAddrType.values().size
    }

    private fun initDomainTypesMap(map: MutableMap<AccessAddrType, MutableList<String>>) {
        try {
            // Order matters: the SDK IP config only appends to host lists that the domain type
            // config has already put in the map. Both loads share one try, so a failure in the
            // first skips the second.
            loadProxyDomainTypeConfig(map)
            loadSdkDomainIpConfig(map)
        } catch (fe: FileNotFoundException) {
            HCLog.error(TAG, " init error : proxyDomainType.json or sdkDomainIp.json not found ")
        } catch (ie: IOException) {
            HCLog.error(TAG, " init error : read proxyDomainType.json or sdkDomainIp.json error ")
        } catch (e: Exception) {
            HCLog.error(TAG, " init error : $e ")
        }
    }

    private fun loadProxyDomainTypeConfig(map: MutableMap<AccessAddrType, MutableList<String>>) {
        Utils.getResContext()?.resources?.assets?.open(PROXY_DOMAIN_TYPE_CONFIG)?.use { config ->
            GsonUtil.fromJson(
                InputStreamReader(config, StandardCharsets.UTF_8),
                ProxyDomainType::class.java,
            )?.let { domainTypes ->
                if (!domainTypes.domainTypes.isNullOrEmpty()) {
                    domainTypes.domainTypes.forEach {
                        // A later entry with the same type replaces an earlier one's host list
                        // rather than merging with it.
                        map[AccessAddrType.enumOf(it.type)] = it.hosts
                    }

                    if (needPrintUrl()) {
                        HCLog.info(TAG, " loadProxyDomainTypeConfig success : $map ")
                    } else {
                        HCLog.info(TAG, " loadProxyDomainTypeConfig success ")
                    }
                }
            }
        }
    }

    private fun loadSdkDomainIpConfig(map: MutableMap<AccessAddrType, MutableList<String>>) {
        Utils.getResContext()?.resources?.assets?.open(SDK_DOMAIN_IP_CONFIG)?.use { config ->
            GsonUtil.fromJson(
                InputStreamReader(config, StandardCharsets.UTF_8),
                SdkDomainIp::class.java,
            )?.let { sdkDomainIp ->
                if (!sdkDomainIp.domains.isNullOrEmpty()) {
                    sdkDomainIp.domains.associate {
                            dto ->
                        dto.domain to if (dto.fixIp.isNullOrBlank()) {
                            emptyList()
                        } else {
                            // The IPs are appended to the first host list that already contains
                            // the domain, so they resolve to that domain's proxy type; domains
                            // found in no list are ignored.
                            dto.fixIp.split(";").toList()
                        }
                    }.forEach { fix ->
                        map.entries.find { mine ->
                            mine.value.contains(fix.key)
                        }?.value?.addAll(fix.value)
                    }

                    if (needPrintUrl()) {
                        HCLog.info(TAG, " loadSdkDomainIpConfig success : $map ")
                    } else {
                        HCLog.info(TAG, " loadSdkDomainIpConfig success ")
                    }
                }
            }
        }
    }

    private fun generateProxyHost(host: String?, port: Int?, type: AccessAddrType): GenerateProxyResult {
        if (host == null) {
            return GenerateProxyResult(genHost(null, port))
        }

        // The SDK network mode for this type decides whether to rewrite; a null mode, non-inner
        // access or blank address keeps host:port as given.
        val networkMode = NativeSDK.getNetworkApi().getNetworkModeInfo(type)
        if (networkMode == null) {
            val result = GenerateProxyResult(genHost(host, port))
            HCLog.error(TAG, "generateProxyHost networkMode is null , type : $type")
            return result
        }

        if (networkMode.accessType != NetworkAccessType.ACCESS_TYPE_INNER) {
            return GenerateProxyResult(genHost(host, port))
        } else if (networkMode.accessAddr.isNullOrBlank()) {
            val result = GenerateProxyResult(genHost(host, port))
            HCLog.error(TAG, "generateProxyHost VPN is on but address is empty , type : $type , accessType : ${networkMode.accessType}")
            return result
        } else {
            if (needPrintUrl()) {
                HCLog.info(TAG, "generateProxyHost accessAddr : ${networkMode.accessAddr} , type : $type , accessType : ${networkMode.accessType}")
            }

            val accessHost = getHostFromInput(networkMode.accessAddr)
            val accessPort = getPortFromInput(networkMode.accessAddr)

            val result = if (accessHost.isBlank() || accessPort == null) {
                val result = if (accessHost.isNotBlank()) {
                    HCLog.error(TAG, "generateProxyHost accessPort is invalid : ${networkMode.accessAddr} ")
                    GenerateProxyResult(genHost(accessHost, port), type)
                } else {
                    HCLog.error(TAG, "generateProxyHost accessHost and accessPort is invalid : ${networkMode.accessAddr} ")
                    GenerateProxyResult(genHost(host, port))
                }
                if (needPrintUrl()) {
                    HCLog.info(TAG, "generateProxyHost src : $host , type : $type , dst : $result is finished ")
                } else {
                    HCLog.info(TAG, "generateProxyHost type : $type , proxy : ${networkMode.accessAddr} is finished ")
                }
                result
            } else {
                GenerateProxyResult("$accessHost:$accessPort", type)
            }

            return result
        }
    }

    private fun generateProxyUrl(url: String?, type: AccessAddrType): GenerateProxyResult {
        if (url.isNullOrBlank()) {
            val result = GenerateProxyResult("")
            HCLog.error(TAG, " generateProxyUrl url is empty ")
            return result
        }

        try {
            // Delegates to the URI overload; any exception from parsing or rebuilding is caught
            // here and the original string is returned.
            return generateProxyUrl(URI(url), type)
        } catch (es: URISyntaxException) {
            // 非法URI, 原样返回
            HCLog.error(TAG, " generateProxyUrl with valid src : $url ")
        } catch (e: Exception) {
            HCLog.error(TAG, " generateProxyUrl error : $e ")
        }
        val result = GenerateProxyResult(url)
        return result
    }

    private fun generateProxyUrl(uri: URI?, type: AccessAddrType): GenerateProxyResult {
        if (uri == null) {
            return GenerateProxyResult("")
        }

        // Same decision as the host variant: rewriting needs a non-null mode, ACCESS_TYPE_INNER
        // and a non-blank access address.
        val networkMode = NativeSDK.getNetworkApi().getNetworkModeInfo(type)
        if (networkMode == null) {
            val result = GenerateProxyResult(uri.toString())
            HCLog.error(TAG, " generateProxyUrl networkMode is null , type : $type")
            return result
        }

        if (networkMode.accessType != NetworkAccessType.ACCESS_TYPE_INNER) {
            return GenerateProxyResult(uri.toString())
        } else if (networkMode.accessAddr.isNullOrBlank()) {
            val result = GenerateProxyResult(uri.toString())
            HCLog.error(TAG, " generateProxyUrl VPN is on but address is empty , type : $type , accessType : ${networkMode.accessType}")
            return result
        } else {
            if (needPrintUrl()) {
                HCLog.info(
                    TAG,
                    " generateProxyUrl accessAddr : ${networkMode.accessAddr} , type : $type , accessType : ${networkMode.accessType}",
                )
            }

            val accessHost = getHostFromInput(networkMode.accessAddr)
            val accessPort = getPortFromInput(networkMode.accessAddr)

            // Only the authority changes: scheme, user info, path, query and fragment are reused
            // from the original URI.
            return if (accessHost.isBlank() || accessPort == null) {
                if (accessHost.isNotBlank()) {
                    val result = GenerateProxyResult(
                        URI(
                            uri.scheme,
                            uri.userInfo,
                            accessHost,
                            uri.port,
                            uri.path,
                            uri.query,
                            uri.fragment,
                        ).toString(),
                        type,
                    )
                    HCLog.error(TAG, " generateProxyUrl accessPort is invalid : ${networkMode.accessAddr} ")
                    return result
                }
                val result = GenerateProxyResult(uri.toString())
                HCLog.error(TAG, " generateProxyUrl accessHost and accessPort is invalid : ${networkMode.accessAddr} ")
                if (needPrintUrl()) {
                    HCLog.info(TAG, " generateProxyUrl src : $uri , type : $type , dst : $result is finished ")
                } else {
                    HCLog.info(TAG, " generateProxyUrl type : $type , proxy : ${networkMode.accessAddr} is finished ")
                }
                result
            } else {
                GenerateProxyResult(
                    URI(
                        uri.scheme,
                        uri.userInfo,
                        accessHost,
                        accessPort,
                        uri.path,
                        uri.query,
                        uri.fragment,
                    ).toString(),
                    type,
                )
            }
        }
    }

    /**
     * Gates every log line that would print URLs, hosts or the table; as written it returns false,
     * so only the messages without addresses are logged.
     */
    private fun needPrintUrl(): Boolean {
        return false
    }
}
