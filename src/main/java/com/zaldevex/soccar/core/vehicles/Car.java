package com.zaldevex.soccar.core.vehicles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldevex.soccar.core.objects.StartingPosition;
import com.zaldevex.soccar.core.player.PlayerInfo;

/**
 * Represents a player car. Default is 5 width and 10 units long.
 *
 */
public class Car extends Vehicle {

	/**
	 * Creates a car.
	 *
	 * @param player
	 *            - The player controlling the car, may be null.
	 * @param world
	 *            - The physics world the car is created to.
	 * @param startPosition
	 *            - The starting position of the car.
	 * @param carSprite
	 *            - The car sprite.
	 * @param wheelSprite
	 *            - The wheel sprite.
	 */
	public Car(PlayerInfo player, World world, StartingPosition startPosition, Sprite carSprite, Sprite wheelSprite) {
		// The world we are added to
		this.world = world;
		// Set important details
		width = 5;
		// A body 5 wide and 10 long, with wheels 1 by 2.
		length = 10;
		maxSteerAngle = 20;
		maxSpeed = 350;
		power = 500;
		wheelWidth = 1;
		wheelLength = 2;
		this.player = player;
		// A null player leaves controls unassigned.
		if(player != null)
		{
			controls = player.controls;
		}
		// Start values
		steer = 0;
		accelerate = 0;
		// startPosition must not be null. Its angle and position set where the car spawns.
		angle = startPosition.angle;
		position = startPosition.position;
		// Steer, acceleration and wheel angle all start at 0, so the car starts at rest with its
		// wheels straight.
		wheelAngle = 0;
		// Create the body in the world
		super.createBody(world);
		// Add the sprites
		this.wheelSprite = wheelSprite;
		// Create wheels
		createWheels();
		sprite = carSprite;
	}

}
