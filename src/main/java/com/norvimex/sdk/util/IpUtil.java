/*
 * Walks the network interfaces in enumeration order and returns the first non-loopback IPv4
 * address as text.
 */
package com.norvimex.sdk.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IpUtil {

    /**
     * 取得本机第一个非回环的IPv4地址，没有则返回null
     */
    public static String getCurrentIP() throws SocketException {
        // Collections.list copies each Enumeration so a for-each can walk it; a SocketException
        // from listing the interfaces reaches the caller.
        for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                // IPv6 addresses are skipped, so a host whose only non-loopback addresses are IPv6
                // gets null.
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return null;
    }
}
