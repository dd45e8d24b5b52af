package com.pelrario.geometry;

/**
 * Class representing a 2 dimensional vector.
 */
public class Vector2 {
	/** Degrees to Radians conversion constant */
	public static float degToRad = 0.017453294F;

	/** Radians to Degrees conversion constant */
	public static float radToDeg = 57.295776F;

	/** X component of the vector */
	public float x;

	/** Y component of the vector */
	public float y;

	/**
	 * Default constructor for a zero vector
	 */
	public Vector2() {
	}

	/**
	 * Creates a new vector with the given components
	 * 
	 * @param x
	 *            - x component
	 * @param y
	 *            - y component
	 */
	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Get the angle in degrees
	 * 
	 * @return the angle in degrees
	 */
	public float getAngle() {
		// atan2 yields -180 to 180 after conversion; negative results get 360 added, giving 0 up
		// to 360. For example (0, -1) gives -90, returned as 270. A zero vector gives 0.
		float angle = (float) Math.atan2(y, x) * radToDeg;
		return (angle < 0) ? angle + 360 : angle;
	}

	/**
	 * Sets the x and y components of the vector
	 * 
	 * @param x
	 *            - new x component
	 * @param y
	 *            - new y component
	 * @return this vector for chaining
	 */
	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	/**
	 * Sets the x and y components of the vector with given vector
	 * 
	 * @param v
	 *            - the vector supplying components
	 * @return this vector for chaining
	 */
	public Vector2 set(Vector2 v) {
		// Copies the components, so later changes to v do not affect this vector. A null argument
		// throws.
		x = v.x;
		y = v.y;
		return this;
	}

	/**
	 * Add to the current x and y components
	 * 
	 * @param xAmount
	 *            - the x amount to add
	 * @param yAmount
	 *            - the y amount to add
	 * @return this vector for chaining
	 */
	public Vector2 add(float xAmount, float yAmount) {
		// The mutators change this vector in place and return it, so every holder of the same
		// instance sees the change.
		x += xAmount;
		y += yAmount;
		return this;
	}

	/**
	 * Add to the current vector
	 * 
	 * @param v
	 *            - the vector to add
	 * @return this vector for chaining
	 */
	public Vector2 add(Vector2 v) {
		x += v.x;
		y += v.y;
		return this;
	}

	/**
	 * Subtract from the current x and y components
	 * 
	 * @param xAmount
	 *            - the x amount to subtract
	 * @param yAmount
	 *            - the y amount to subtract
	 * @return this vector for chaining
	 */
	public Vector2 subtract(float xAmount, float yAmount) {
		x -= xAmount;
		y -= yAmount;
		return this;
	}

	/**
	 * Subtract from the current vector
	 * 
	 * @param v
	 *            - the vector to subtract
	 * @return this vector for chaining
	 */
	public Vector2 subtract(Vector2 v) {
		x -= v.x;
		y -= v.y;
		return this;
	}

}
