package hwmhttp.common.utils;

import com.huawei.hms5gkit.agentservice.util.IpAddressValidator;

/**
 * Whether a host is written as an IP address (IPv4 or IPv6) rather than a name.
 */
public class IpAdressCheckUtil {
    public static boolean isIpAddress(String host) {
        return IpAddressValidator.isValidIpv4(host) || IpAddressValidator.isValidIpv6(host);
    }
}
