// Stand-in for Mojang's DataFixerUpper, which Minecraft 1.18.2 uses: only the type that BlockEntityType.Builder.m_58966_ takes.
package com.mojang.datafixers.types;

/**
 * A data-fixer type; the stand-in host fixes no data, so nothing is ever made of it.
 */
public abstract class Type<A> {
}
