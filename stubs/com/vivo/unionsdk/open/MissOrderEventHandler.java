/*
 * Stand-in for the vivo union SDK (sign-in and billing, not rebuilt here): hears the orders that were
 * paid but not yet reported complete.
 */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
