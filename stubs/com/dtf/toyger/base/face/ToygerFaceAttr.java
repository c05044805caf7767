package com.dtf.toyger.base.face;

/** Stand-in for the face verification SDK's attributes of one detected face; no face is ever detected here. */
public class ToygerFaceAttr {
}
