/*
 * beginBatch binds the texture and resets the counters, each drawSprite appends four vertices of
 * x, y, u, v to a plain float array, and endBatch copies that array into a direct buffer and draws
 * numSprites times six indices from an index buffer built once in the constructor. Calls must come
 * in that order, with the GL of glGraphics current, and every sprite between beginBatch and
 * endBatch uses the one texture bound at its start.
 */
package com.pelrario.framework.gl;

import com.pelrario.framework.graphics.Texture;
import com.pelrario.framework.graphics.TextureRegion;
import com.pelrario.framework.impl.GLGraphics;
import com.pelrario.geometry.Vector2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Gathers the sprites of one texture, each a quad centred on its position, and draws them in one
 * call. A negative width mirrors the sprite.
 */
public class SpriteBatcher {
	final GLGraphics glGraphics;
	/**
	 * Staging array, so a batch reaches the direct buffer in one put instead of one call per
	 * vertex.
	 */
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// four vertices a sprite, each x, y, u, v
		verticesBuffer = new float[maxSprites * 4 * 4];
		// GL reads vertex data from native memory, hence a direct buffer in native byte order,
		// four bytes per float.
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();

		// Six indices per quad make two triangles, 0-1-2 and 2-3-0, over the corners in the order
		// drawSprite adds them: lower-left, lower-right, upper-right, upper-left. For sprite 1, j
		// is 4 and its indices are 4, 5, 6, 6, 7, 4.
		short[] quads = new short[maxSprites * 6];
		for (int i = 0, j = 0; i < quads.length; i += 6, j += 4) {
			quads[i] = (short) j;
			quads[i + 1] = (short) (j + 1);
			quads[i + 2] = (short) (j + 2);
			quads[i + 3] = (short) (j + 2);
			quads[i + 4] = (short) (j + 3);
			quads[i + 5] = (short) j;
		}
		indices = ByteBuffer.allocateDirect(quads.length * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		// put leaves the position at the end; endBatch rewinds it to 0 before drawing.
		indices.put(quads);
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Lower corners take v2 because regions are measured down from the top of the image while
		// world y points up. A negative width swaps the left and right x values, which mirrors the
		// sprite.
		addVertex(x - halfWidth, y - halfHeight, region.u1, region.v2);
		addVertex(x + halfWidth, y - halfHeight, region.u2, region.v2);
		addVertex(x + halfWidth, y + halfHeight, region.u2, region.v1);
		addVertex(x - halfWidth, y + halfHeight, region.u1, region.v1);
		numSprites++;
	}

	/**
	 * The sprite is turned by angle degrees, counter-clockwise, around its centre.
	 */
	public void drawSprite(float x, float y, float width, float height, float angle,
			TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Each corner offset (dx, dy) becomes (dx cos - dy sin, dx sin + dy cos). At 90 degrees
		// the lower-left offset (-halfWidth, -halfHeight) becomes (halfHeight, -halfWidth).
		float cos = (float) Math.cos(angle * Vector2.degToRad);
		float sin = (float) Math.sin(angle * Vector2.degToRad);
		addVertex(x - halfWidth * cos + halfHeight * sin, y - halfWidth * sin - halfHeight * cos,
				region.u1, region.v2);
		addVertex(x + halfWidth * cos + halfHeight * sin, y + halfWidth * sin - halfHeight * cos,
				region.u2, region.v2);
		addVertex(x + halfWidth * cos - halfHeight * sin, y + halfWidth * sin + halfHeight * cos,
				region.u2, region.v1);
		addVertex(x - halfWidth * cos - halfHeight * sin, y - halfWidth * sin + halfHeight * cos,
				region.u1, region.v1);
		numSprites++;
	}

	private void addVertex(float x, float y, float u, float v) {
		// bufferIndex counts floats, 16 per sprite; more than maxSprites sprites in one batch runs
		// past the array and throws ArrayIndexOutOfBoundsException.
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		// clear resets position and limit, so only the bufferIndex floats of this batch are copied
		// from the start.
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		// Stride is 16 bytes, one vertex of four floats; position 0 gives x, y and position 2
		// gives u, v from the same interleaved buffer.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		indices.position(0);
		// With zero sprites the count is 0 and nothing is drawn.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		// Both arrays are disabled again so later GL calls don't read them.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}
}
