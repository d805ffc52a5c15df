/*
 * Server-side proxy that adds nothing to CommonProxy.
 */
package mibeno.electriclighting.proxy.server;

import mibeno.electriclighting.proxy.common.CommonProxy;

public class ServerProxy extends CommonProxy
{
}
