#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// 1.0 shades what is drawn (the blocking layers), 0.0 draws it as it is.
uniform float borderEnabled;

void main()
{
	vec4 color = v_color * texture2D(u_texture, v_texCoords);
	gl_FragColor = vec4(color.rgb * (1.0 - 0.25 * borderEnabled), color.a);
}
