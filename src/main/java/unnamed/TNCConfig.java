/*
 * Holds tnc_config settings as public fields with defaults, and prints every field in toString.
 */
package unnamed;

import java.util.Map;

/**
 * The tnc_config part of the server's network control payload.
 */
public final class TNCConfig {
    public boolean localEnable = true;
    public boolean probeEnable = true;
    /**
     * Has no default, unlike the other fields, so it stays null until assigned.
     */
    public Map<String, Integer> localHostFilter;
    /**
     * The To and Err groups both default to 10 for the plain and Api counts and 3 for the Ip
     * count.
     */
    public int reqToCnt = 10;
    public int reqToApiCnt = 10;
    public int reqToIpCnt = 3;
    public int reqErrCnt = 10;
    public int reqErrApiCnt = 10;
    public int reqErrIpCnt = 3;
    public int updateInterval = 900;
    public int updateRandomRange = 120;
    public String httpCodeBlack = "";

    @Override
    public String toString() {
        // String concatenation prints a null map as null rather than failing.
        return "TNCConfig{localEnable=" + localEnable + ", probeEnable=" + probeEnable
                + ", localHostFilter=" + localHostFilter + ", reqToCnt=" + reqToCnt
                + ", reqToApiCnt=" + reqToApiCnt + ", reqToIpCnt=" + reqToIpCnt
                + ", reqErrCnt=" + reqErrCnt + ", reqErrApiCnt=" + reqErrApiCnt
                + ", reqErrIpCnt=" + reqErrIpCnt + ", updateInterval=" + updateInterval
                + ", updateRandomRange=" + updateRandomRange + ", httpCodeBlack=" + httpCodeBlack + "}";
    }
}
