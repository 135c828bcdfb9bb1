/*
 * Pairs a menu entry's title and one or two description lines with an Options value that names its
 * action.
 */
package com.zaldevex.soccar.core.ux;

import java.util.ArrayList;

public class MenuOptions
{
	public enum Options
	{
		restart,
		newGame,
		quit,
		selectCountry,
		exhibition,
		soccarCup,
		credits,
		options,
		exit,
		resume,
		confirm,
		cancel
	}
	
	public String title;
	
	/**
	 * Each constructor creates a new list and fills it with one or two lines, in the order they
	 * are passed.
	 */
	public ArrayList<String> descriptionText;
	
	public Options option;
	
	public MenuOptions(String title, String description, Options option)
	{
		descriptionText = new ArrayList<String>();
		
		this.descriptionText.add(description);
		this.title = title;
		this.option = option;
	}
	
	public MenuOptions(String title, String description, String description2, Options option)
	{
		descriptionText = new ArrayList<String>();
		
		this.descriptionText.add(description);
		this.descriptionText.add(description2);
		this.title = title;
		this.option = option;
	}
}
