package com.zaldevex.soccar.core.controllers.controls;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A computer driver. It heads for a point just behind the ball on the line from the goal it
 * attacks, so that driving through that point pushes the ball toward that goal; close to the
 * point it drives at the ball itself. From the goal side of the ball it goes round beside the
 * ball first. A target far behind is reached by reversing.
 */
public class AIControls extends GenericControls {
	private static final float BEHIND_BALL = 6f, CLOSE = 8f, REVERSE_ANGLE = 110f, FORWARD_ANGLE = 30f;
	private static final float BESIDE_BALL = 10f, STUCK_SPEED = 1f;
	/** Counted in physics steps, as getThrottleStatus is read once a step. */
	private static final int STUCK_STEPS = 60;

	private Body car, ball;
	private Vector2 attackedGoal;
	private final Vector2 aim = new Vector2(), toGoal = new Vector2();
	private int stuckSteps, backOffSteps;
	private boolean reversing;

	/** Hands the driver its car, the ball and the centre of the goal it attacks. */
	public void setMatch(Body car, Body ball, Vector2 attackedGoal) {
		this.car = car;
		this.ball = ball;
		this.attackedGoal = attackedGoal;
	}

	/** The angle in degrees from the car's nose to its aim, positive to the left. */
	private float angleToAim() {
		Vector2 ballPos = ball.getPosition();
		toGoal.set(attackedGoal).sub(ballPos).nor();
		aim.set(car.getPosition()).sub(ballPos);
		if (aim.dot(toGoal) > 0) {
			// Driving straight to the point behind the ball would push it toward the car's own goal.
			float side = toGoal.crs(aim) < 0 ? -1 : 1;
			aim.set(-toGoal.y, toGoal.x).scl(side * BESIDE_BALL).add(ballPos);
		} else {
			aim.set(toGoal).scl(-BEHIND_BALL).add(ballPos);
			if (aim.dst(car.getPosition()) < CLOSE) {
				aim.set(ballPos);
			}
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

	/**
	 * Reverses once the aim is far behind and keeps reversing, which turns the nose to it, until the
	 * aim is nearly ahead: turning back at the same angle only rocks the car in place. A car held
	 * still for a second, pushing against another or a wall, goes the other way for a random
	 * moment, so two stuck drivers do not meet again the same way.
	 */
	private boolean drivesForward() {
		float diff = Math.abs(angleToAim());
		if (diff > REVERSE_ANGLE) {
			reversing = true;
		} else if (diff < FORWARD_ANGLE) {
			reversing = false;
		}
		return backOffSteps > 0 ? reversing : !reversing;
	}

	@Override
	public boolean getThrottleStatus() {
		if (!inMatch()) {
			return false;
		}
		if (backOffSteps > 0) {
			backOffSteps--;
		} else if (car.getLinearVelocity().len() >= STUCK_SPEED) {
			stuckSteps = 0;
		} else if (++stuckSteps > STUCK_STEPS) {
			stuckSteps = 0;
			backOffSteps = MathUtils.random(20, 60);
		}
		return drivesForward();
	}

	@Override
	public boolean getReverseStatus() {
		return inMatch() && !drivesForward();
	}

	/** Steers toward the aim going forwards, and away from it backing up, which turns the nose to it. */
	@Override
	public float getSteering() {
		if (!inMatch()) {
			return 0;
		}
		float diff = angleToAim();
		if (reversing) {
			return Math.signum(diff);
		}
		return MathUtils.clamp(-diff / 20f, -1, 1);
	}
}
