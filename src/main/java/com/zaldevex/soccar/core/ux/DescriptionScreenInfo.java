/*
 * Public fields holding a description screen's title, win lines, description and tip.
 */
package com.zaldevex.soccar.core.ux;

import java.util.ArrayList;

public class DescriptionScreenInfo
{
	public String title;
	public ArrayList<String> howToWinText;
	public String descriptionText;
	public String tipText;
}
