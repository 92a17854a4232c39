/*
 * Stand-in for the ShareSDK platform (a share target such as a chat app): only its name, which
 * the app's share callbacks read.
 */
package cn.sharesdk.framework;

public class Platform {
	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
