// Stand-in for the cocos2d-x engine's renderer: only the screenshot fields AdsHandler sets. The
// engine's renderer, which saves the frame when takeScreenshot is up, is not rebuilt.
package org.cocos2dx.lib;

public class Cocos2dxRenderer
{
	public static String imageName;
	public static int width;
	public static int height;
	public static boolean takeScreenshot = false;
}
