package transform

// A transform applied to a layer; TransformInfo(0) is "no transform".
data class TransformInfo(val value: Int)
