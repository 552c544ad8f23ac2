package co.dorbetor.dorbetor.ui.home.models
