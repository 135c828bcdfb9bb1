package com.zaldevex.soccar.core.objects;

/**
 * The side a team select row has picked: -1 home, 0 middle, 1 away.
 */
public class TeamSelectInfo {
	public int location = 0;
}
