// Stand-in for Glide's com.bumptech.glide.load.Option$1 (a type only, named as its caller names it).
package com.bumptech.glide.load;

public class Option$1 {
}
