/*
 * Holds one level's state: a point swinging on a circle of radius 0.253 × width around a pivot at
 * 60% of the height, and a target on the same circle. updateSwing picks the start angle and
 * updateTarget picks a target 20 to 109 degrees away. Both pick new angles only while stopped is
 * false; otherwise they just recompute positions around the current pivot. TimerEngine's task,
 * GameStateManager and LevelUiUpdater read and write these public fields directly.
 */
package app.game.model;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import app.game.core.TimerEngine;
import app.game.storage.PreferenceStore;
import app.util.geometry.CircleMath;

import java.util.Random;

public class PendulumLevel extends TimerEngine implements ExitAdConfig {

    public float angle;
    public float targetAngle;

    public PointF pivot;
    public PointF swingPos;
    public PointF targetPos;
    public boolean direction;
    public Random random;
    public boolean fixed;
    public boolean firstRun;
    public boolean stopped;
    public boolean finished;
    public float diameter;
    public boolean clockwise;
    public int level; // hits still needed to complete the level
    public float height;
    public float width;
    public boolean active;
    public int alpha;
    public Context context;

    public RectF bounds;
    public float xPos;

    public boolean retracting;
    public boolean forward;
    public boolean hit;
    public PointF tipPos;
    public boolean fading;
    public float progress;
    public float dropOffset;
    public boolean dropping;
    public int dropsLeft;

    /**
     * level is read from the stored current level, so higher levels need more hits.
     */
    public PendulumLevel(float width, float height, Context context, boolean fixed) {
        random = new Random();
        firstRun = true;
        diameter = 0.0f;
        forward = true;
        fading = true;
        active = true;
        direction = false;
        dropOffset = 0.0f;
        dropping = true;
        // With 2, the miss bounce makes two full down-and-up cycles before the level is marked
        // finished.
        dropsLeft = 2;
        alpha = 255;
        this.fixed = fixed;
        this.context = context;
        this.level = (int) PreferenceStore.get("current_level_key ", context);
        this.height = height;
        this.width = width;
        bounds = new RectF();
        this.xPos = this.width / 2.0f;
        this.pivot = new PointF(this.xPos, this.height * 0.6f);
        this.tipPos = new PointF();
        this.tipPos.x = this.xPos;
        this.tipPos.y = this.pivot.y;
        // updateSwing must run first, because targetAngle is offset from the angle it sets.
        updateSwing();
        updateTarget();
    }

    public final void updateTarget() {
        if (firstRun) {
            this.firstRun = false;
            // The first call picks a direction at random; every later call that picks a target
            // flips it, so targets alternate sides.
            if (random.nextInt(2) == 0) {
                this.direction = true;
            } else {
                this.direction = false;
            }
        }
        if (!stopped) {
            if (direction) {
                // nextInt(90) + 20 gives an offset of 20 to 109 degrees; angle 270 with offset 40
                // gives target 310, swinging clockwise.
                int num = this.random.nextInt(90) + 20;
                targetAngle = this.angle + num;
                this.clockwise = true;
                this.direction = false;
            } else {
                int num = this.random.nextInt(90) + 20;
                targetAngle = this.angle - num;
                this.clockwise = false;
                this.direction = true;
            }
        }
        this.targetPos = CircleMath.pointOnCircle(this.width * 0.253F, this.targetAngle, this.pivot);
        // A square of side diameter around the target. At construction the diameter is 0, so the
        // bounds have zero size until a later call after the diameter is set.
        bounds.left = targetPos.x - diameter / 2.0F;
        bounds.right = targetPos.x + diameter / 2.0F;
        bounds.top = targetPos.y - diameter / 2.0F;
        bounds.bottom = targetPos.y + diameter / 2.0F;
    }

    public final void updateSwing() {
        if (!stopped) {
            // A fixed level starts at 270 degrees; otherwise the start angle is random, from 0 to
            // 359.
            this.angle = fixed ? 270 : this.random.nextInt(360);
        }
        this.swingPos = CircleMath.pointOnCircle(this.width * 0.253F, this.angle, this.pivot);
    }

}
