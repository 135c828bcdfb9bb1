/*
 * Groups shared enums; Team names a side as Home, Away or Neutral.
 */
package com.zaldevex.soccar.core.utilities;

public class Enums {
	public enum Team {
		Home, Away, Neutral
	}
}
