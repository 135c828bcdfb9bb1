package com.zaldevex.soccar.core.controllers.controls;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A computer driver. It pushes the ball along a line toward the goal it attacks: from a cone behind
 * the ball it drives at the ball, from elsewhere behind it heads for a point on the line, and from
 * the goal side it goes round beside the ball first. The line starts where a car can reach, so by a
 * wall the push runs along the wall. A car that stalls backs off and comes again at another angle.
 */
public class AIControls extends GenericControls {
	/** Metres; TURN_RADIUS is a car's at full lock, from Car's 6 m wheelbase and 20 degree steer. */
	private static final float BEHIND_BALL = 8, BESIDE_BALL = 10, BESIDE_BACK = 5, EDGE = 3, CORNER = 5, FLICK = 5,
			TURN_RADIUS = 17.5f, ROUND = 15;
	/** Degrees, and metres a second. */
	private static final float CONE_COS = MathUtils.cosDeg(35), REVERSE_ANGLE = 140, FORWARD_ANGLE = 45, WIDE_ANGLE = 60,
			SLANT_MIN = 20, SLANT_MAX = 50, STUCK_SPEED = 5;
	/** Counted in physics steps, as getThrottleStatus is read once a step. */
	private static final int STUCK_STEPS = 40, HOLD_MIN = 30, HOLD_MAX = 90, SLANT_STEPS = 240;

	private Body car, ball;
	private Vector2 attackedGoal;
	private Rectangle field;
	private final Vector2 aim = new Vector2(), line = new Vector2(), toCar = new Vector2(), corner = new Vector2();
	private int stuckSteps, holdSteps, slantSteps;
	/** Degrees the push line is turned for a while after a stall. */
	private float slant;
	/** pushing: driving at the ball from the cone behind it. */
	private boolean reversing, pushing;

	/** Hands the driver its car, the ball, the centre of the goal it attacks and the field's walls. */
	public void setMatch(Body car, Body ball, Vector2 attackedGoal, Rectangle field) {
		this.car = car;
		this.ball = ball;
		this.attackedGoal = attackedGoal;
		this.field = field;
	}

	/**
	 * Moves the point onto the field, EDGE in from the walls, where a car can reach it; in a corner
	 * that is inside the quarter circle that rounded corners leave.
	 */
	private Vector2 onField(Vector2 point) {
		point.set(MathUtils.clamp(point.x, field.x + EDGE, field.x + field.width - EDGE),
				MathUtils.clamp(point.y, field.y + EDGE, field.y + field.height - EDGE));
		corner.set(MathUtils.clamp(point.x, field.x + ROUND, field.x + field.width - ROUND),
				MathUtils.clamp(point.y, field.y + ROUND, field.y + field.height - ROUND));
		if (point.dst(corner) > ROUND - EDGE) {
			point.sub(corner).setLength(ROUND - EDGE).add(corner);
		}
		return point;
	}

	/** Sets the aim and returns the angle in degrees from the car's nose to it, positive to the left. */
	private float angleToAim() {
		Vector2 ballPos = ball.getPosition();
		toCar.set(car.getPosition()).sub(ballPos);
		pushing = false;
		float wallX = ballPos.x < field.x + field.width / 2 ? field.x : field.x + field.width;
		float wallY = ballPos.y < field.y + field.height / 2 ? field.y : field.y + field.height;
		if (Math.abs(ballPos.x - wallX) < CORNER && Math.abs(ballPos.y - wallY) < CORNER) {
			// Only a square corner lets the ball this near two walls. Any push there pins it, but a car
			// coming along a wall with its nose a little off it gets its leading front corner between
			// the ball and the wall, which flicks the ball out along the other wall.
			boolean alongSideWall = Math.abs(toCar.x) > Math.abs(toCar.y);
			aim.set(alongSideWall ? wallX : ballPos.x + Math.signum(toCar.x) * FLICK,
					alongSideWall ? ballPos.y + Math.signum(toCar.y) * FLICK : wallY);
		} else {
			onField(aim.set(ballPos).sub(attackedGoal).nor().rotateDeg(slant).scl(BEHIND_BALL).add(ballPos));
			line.set(ballPos).sub(aim).nor();
			float along = toCar.dot(line);
			if (along < -CONE_COS * toCar.len()) {
				pushing = true;
				aim.set(ballPos);
			} else if (along > 0) {
				// Driving at the line from the goal side would push the ball toward the car's own goal,
				// so the car goes round on its own side, or the other if a wall is in the way.
				aim.set(-line.y, line.x).scl(line.crs(toCar) < 0 ? -BESIDE_BALL : BESIDE_BALL);
				if (!field.contains(ballPos.x + aim.x, ballPos.y + aim.y)) {
					aim.scl(-1);
				}
				onField(aim.add(ballPos).mulAdd(line, -BESIDE_BACK));
			} else {
				onField(aim.set(line).scl(-BEHIND_BALL).add(ballPos));
			}
		}
		// x to the car's right, y along its nose.
		Vector2 local = car.getLocalPoint(aim);
		return MathUtils.atan2(-local.x, local.y) * MathUtils.radDeg;
	}

	private boolean inMatch() {
		return car != null && ball != null;
	}

	@Override
	public boolean isAi() {
		return true;
	}

	/**
	 * Reverses once the aim is far behind, or well aside inside the turning circle, where going on only
	 * circles it, and keeps reversing, which turns the nose to it, until the aim is nearly ahead:
	 * turning back at the same angle only rocks the car. A push at the ball goes on even off centre.
	 */
	private boolean drivesForward() {
		if (holdSteps == 0) {
			float diff = Math.abs(angleToAim());
			Vector2 local = car.getLocalPoint(aim);
			boolean circles = !pushing && diff > WIDE_ANGLE && local.len2() < 2 * TURN_RADIUS * Math.abs(local.x);
			if (diff > REVERSE_ANGLE || circles) {
				reversing = true;
			} else if (diff < FORWARD_ANGLE) {
				reversing = false;
			}
		}
		return !reversing;
	}

	/**
	 * A car held still, against a wall, another car or a pinned ball, drives the other way for a random
	 * moment and turns its push line for a while, so it comes again at another angle and two stuck
	 * drivers do not meet again the same way.
	 */
	@Override
	public boolean getThrottleStatus() {
		if (!inMatch()) {
			return false;
		}
		if (slantSteps > 0 && --slantSteps == 0) {
			slant = 0;
		}
		if (holdSteps > 0) {
			holdSteps--;
		} else if (car.getLinearVelocity().len() >= STUCK_SPEED) {
			stuckSteps = 0;
		} else if (++stuckSteps > STUCK_STEPS) {
			stuckSteps = 0;
			reversing = !reversing;
			holdSteps = MathUtils.random(HOLD_MIN, HOLD_MAX);
			slant = MathUtils.randomSign() * MathUtils.random(SLANT_MIN, SLANT_MAX);
			slantSteps = SLANT_STEPS;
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
		return MathUtils.clamp((reversing ? 1 : -1) * angleToAim() / 20f, -1, 1);
	}
}
