package com.zaldevex.soccar.core.controllers.controls;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A computer driver. It heads for a point just behind the ball on the line from the goal it
 * attacks, so that driving through that point pushes the ball toward that goal; close to the
 * point it drives at the ball itself. A target far behind is reached by reversing.
 */
public class AIControls extends GenericControls {
	private static final float BEHIND_BALL = 6f, CLOSE = 8f, REVERSE_ANGLE = 110f;

	private Body car, ball;
	private Vector2 attackedGoal;
	private final Vector2 aim = new Vector2();

	/** Hands the driver its car, the ball and the centre of the goal it attacks. */
	public void setMatch(Body car, Body ball, Vector2 attackedGoal) {
		this.car = car;
		this.ball = ball;
		this.attackedGoal = attackedGoal;
	}

	/** The angle in degrees from the car's nose to its aim, positive to the left. */
	private float angleToAim() {
		Vector2 ballPos = ball.getPosition();
		aim.set(ballPos).sub(attackedGoal).nor().scl(BEHIND_BALL).add(ballPos);
		if (aim.dst(car.getPosition()) < CLOSE) {
			aim.set(ballPos);
		}
		// A car's nose points along +y at angle 0.
		float wanted = MathUtils.atan2(aim.y - car.getPosition().y, aim.x - car.getPosition().x) * MathUtils.radDeg - 90;
		float diff = (wanted - car.getAngle() * MathUtils.radDeg) % 360;
		if (diff > 180) {
			diff -= 360;
		} else if (diff < -180) {
			diff += 360;
		}
		return diff;
	}

	private boolean inMatch() {
		return car != null && ball != null;
	}

	@Override
	public boolean isAi() {
		return true;
	}

	@Override
	public boolean getThrottleStatus() {
		return inMatch() && Math.abs(angleToAim()) <= REVERSE_ANGLE;
	}

	@Override
	public boolean getReverseStatus() {
		return inMatch() && Math.abs(angleToAim()) > REVERSE_ANGLE;
	}

	@Override
	public boolean getHandbrakeStatus() {
		return false;
	}

	/** Steers toward the aim going forwards, and away from it backing up, which turns the nose to it. */
	@Override
	public float getSteering() {
		if (!inMatch()) {
			return 0;
		}
		float diff = angleToAim();
		if (Math.abs(diff) > REVERSE_ANGLE) {
			return Math.signum(diff);
		}
		return MathUtils.clamp(-diff / 20f, -1, 1);
	}

	@Override
	protected int readMenuX() {
		return 0;
	}

	@Override
	protected int readMenuY() {
		return 0;
	}

	@Override
	protected boolean readConfirm() {
		return false;
	}

	@Override
	public boolean getStartStatus() {
		return false;
	}

	@Override
	public boolean getBackStatus() {
		return false;
	}
}
