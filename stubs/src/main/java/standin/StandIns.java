/*
 * Starts both stand-ins for the bank's hosts: StandIns [gatewayPort] [channelPort] [dataFile].
 */
package standin;

public class StandIns {

	public static void main(String[] args) throws Exception {
		int gatewayPort = args.length > 0 ? Integer.parseInt(args[0]) : 8790;
		int channelPort = args.length > 1 ? Integer.parseInt(args[1]) : 20881;
		String dataFile = args.length > 2 ? args[2] : "stubs/data.json";
		GatewayStandIn.start(gatewayPort, dataFile);
		ChannelStandIn.start(channelPort);
		System.out.println("API gateway stand-in on http://127.0.0.1:" + gatewayPort + ", channel stand-in on dubbo://127.0.0.1:" + channelPort);
	}
}
