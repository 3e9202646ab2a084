/*
 * Keeps process-wide player data and one shared instance that logs a message when checkPlayerReady
 * finds that data still null.
 */
package p.haeg.adnetwork;

public final class PlayerDataHolder extends EventLogger {

	/**
	 * volatile, so a write made on one thread is seen by checkPlayerReady on another.
	 */
	public volatile static PlayerParams playerData = null;
	public final static PlayerDataHolder instance = new PlayerDataHolder();

	public final synchronized void checkPlayerReady() {
		if (playerData == null) {
			PlayerDataHolder.instance.logMessage(
					"ON_AD_PLAYER_DATA_READY did not happened at all, so couldn't extract even object for player extraction!"
			);
		}
	}


}
