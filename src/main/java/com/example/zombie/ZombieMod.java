/*
 * Marks the Forge mod entry class for id zombiemod and prints a line on construction.
 */
package com.example.zombie;

import net.minecraftforge.fml.common.Mod;

@Mod("zombiemod")
public class ZombieMod {
  public static final String MODID = "zombiemod";
  public ZombieMod() {
    System.out.println("Zombie Mod Loaded!");
  }
}
