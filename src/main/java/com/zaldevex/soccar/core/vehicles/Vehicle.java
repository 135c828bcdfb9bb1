package com.zaldevex.soccar.core.vehicles;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zaldevex.soccar.core.assets.Art;
import com.zaldevex.soccar.core.controllers.controls.IControls;
import com.zaldevex.soccar.core.player.PlayerInfo;

/**
 * A Box2D body driven like a car: its nose points along +y at angle 0, the front wheels steer and
 * no wheel slides sideways unless the handbrake is on.
 */
public abstract class Vehicle {
	/** Newtons of drive per unit of power. */
	private static final float FORCE_PER_POWER = 2f;
	private static final float GRIP = 0.9f, HANDBRAKE_GRIP = 0.15f, HANDBRAKE_TURN = 1.5f;

	public World world;
	public Body body;
	public PlayerInfo player;
	public IControls controls;
	public Sprite sprite, wheelSprite;
	public boolean hideWheels = false;

	/** Size in metres, steering in degrees, maxSpeed in tenths of a metre a second. */
	protected float width, length, wheelWidth, wheelLength;
	protected float maxSteerAngle, maxSpeed, power;
	protected float steer, accelerate, angle, wheelAngle;
	protected Vector2 position;

	/** Wheel centres in the body's frame: front left, front right, back left, back right. */
	protected Vector2[] wheels;

	protected void createBody(World world) {
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(position);
		def.angle = angle;
		def.linearDamping = 0.5f;
		def.angularDamping = 2f;
		body = world.createBody(def);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2, length / 2);
		body.createFixture(shape, 1f).setRestitution(0.3f);
		shape.dispose();
		body.setUserData(this);
	}

	protected void createWheels() {
		float x = width / 2, y = length / 2 - wheelLength;
		wheels = new Vector2[] { new Vector2(-x, y), new Vector2(x, y), new Vector2(-x, -y), new Vector2(x, -y) };
	}

	public void setPlayerInfo(PlayerInfo player) {
		this.player = player;
		this.controls = player.controls;
	}

	public boolean getDestroyedStatus() {
		// Nothing in a match destroys a car.
		return false;
	}

	private float getSpeed() {
		return body.getLinearVelocity().dot(body.getWorldVector(new Vector2(0, 1)));
	}

	/**
	 * Applies one step of the controls: drive up to the speed limit (half of it in reverse), turn
	 * by the steering angle at the speed driven, and take away the sideways slide.
	 */
	public void drive() {
		if (controls == null) {
			return;
		}
		steer = controls.getSteering();
		accelerate = controls.getThrottleStatus() ? 1 : controls.getReverseStatus() ? -1 : 0;
		wheelAngle = -steer * maxSteerAngle;
		boolean handbrake = controls.getHandbrakeStatus();

		// getWorldVector hands back the body's one reused vector, so each result is copied.
		Vector2 forward = body.getWorldVector(new Vector2(0, 1)).cpy();
		Vector2 right = body.getWorldVector(new Vector2(1, 0)).cpy();
		float speed = getSpeed();
		float limit = maxSpeed / 10f;
		if ((accelerate > 0 && speed < limit) || (accelerate < 0 && speed > -limit / 2)) {
			body.applyForceToCenter(forward.scl(accelerate * power * FORCE_PER_POWER), true);
		}

		float wheelBase = length - 2 * wheelLength;
		float turn = speed * MathUtils.sinDeg(wheelAngle) / wheelBase;
		body.setAngularVelocity(handbrake ? turn * HANDBRAKE_TURN : turn);

		float slide = body.getLinearVelocity().dot(right);
		body.applyLinearImpulse(right.scl(-slide * body.getMass() * (handbrake ? HANDBRAKE_GRIP : GRIP)),
				body.getWorldCenter(), true);
	}

	/** Draws the wheels, the front pair turned by the steering, then the car over them. */
	public void updateSprite(SpriteBatch batch, int pixelsPerMeter) {
		if (!hideWheels && wheelSprite != null) {
			for (int i = 0; i < wheels.length; i++) {
				Vector2 p = body.getWorldPoint(wheels[i]);
				wheelSprite.setSize(wheelWidth * pixelsPerMeter, wheelLength * pixelsPerMeter);
				wheelSprite.setOriginCenter();
				wheelSprite.setCenter(p.x * pixelsPerMeter, p.y * pixelsPerMeter);
				wheelSprite.setRotation(body.getAngle() * MathUtils.radDeg + (i < 2 ? wheelAngle : 0));
				wheelSprite.draw(batch);
			}
		}
		Art.updateSprite(sprite, batch, pixelsPerMeter, body);
	}
}
